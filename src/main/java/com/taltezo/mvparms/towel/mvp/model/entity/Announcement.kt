package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * A notice shown on the home tab.
 */
class Announcement(var title: String = "", var content: String = "", var createTime: String = "")
