package com.taltezo.mvparms.towel.mvp.model.entity

/**
 * An id and its name, as the server's pick lists send them.
 */
data class KeyValue<K, V>(var key: K, var value: V?)
