package com.garvevio.network

/**
 * Backend base address; HOST is mutable and may be reassigned at runtime.
 */
object Url {
    var HOST: String = "https://shop-backend.example/"
}
