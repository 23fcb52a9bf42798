package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A product found by getProductList. Nothing in the app reads its fields yet.
 */
class SearchProduct
