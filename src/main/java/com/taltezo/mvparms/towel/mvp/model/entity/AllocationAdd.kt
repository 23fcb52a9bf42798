package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * Named by ProductionService; its fields belong to the area whose screens read it.
 */
class AllocationAdd
