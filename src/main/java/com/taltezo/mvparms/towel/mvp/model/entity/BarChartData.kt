package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * The order bar chart: a count for each label (month), in order.
 */
class BarChartData(var labels: List<String> = emptyList(), var values: List<Int> = emptyList())
