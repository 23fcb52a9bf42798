package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * Minimal: no caller reads a field of it yet; written by the dye area so that ProductionService
 * compiles.
 */
class WasterDefective
