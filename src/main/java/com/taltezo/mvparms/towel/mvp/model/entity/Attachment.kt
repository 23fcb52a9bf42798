package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * An order attachment. A new one has autoid 0 and the path of its local copy.
 */
class Attachment {
    var autoid: Int = 0
    var localPath: String = ""
    var fileTitle: String? = null
    var fileName: String? = null
}
