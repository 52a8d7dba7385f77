/*
 * Provides errorLog and level-named calls i, e and d, with or without a tag, whose bodies ignore
 * the message.
 */
package com.garvevio.utils

object Logger {

    private const val TAG: String = "Logger"
    fun errorLog(message:String){
    }

    fun i(msg: String) {
    }

    fun i(tag: String, msg: String) {
    }

    fun e(msg: String) {
    }

    fun e(tag: String, msg: String) {
    }

    fun d(msg: String) {
    }

    fun d(tag: String, msg: String) {
    }
}
