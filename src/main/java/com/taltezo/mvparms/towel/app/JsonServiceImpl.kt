/*
 * Registers a Gson-backed serialization service with ARouter at /service/json that turns JSON into
 * objects and back. init must run before any conversion, because the lateinit gson is only created
 * there.
 */
package com.taltezo.mvparms.towel.app

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Json解析服务
 */
@Route(path = "/service/json")
class JsonServiceImpl : SerializationService {
    private lateinit var gson: Gson
    /**
     * Takes a reflective Type, so generic types such as lists can be parsed.
     */
    override fun <T> parseObject(input: String?, clazz: Type): T {
        return gson.fromJson(input, clazz)
    }

    override fun <T> json2Object(input: String, clazz: Class<T>): T {
        return gson.fromJson(input,clazz)
    }

    override fun object2Json(instance: Any): String {
        return gson.toJson(instance)
    }


    override fun init(context: Context) {
        gson = Gson()
    }
}
