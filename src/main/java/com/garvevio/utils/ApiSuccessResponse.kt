/*
 * Successful result holding the parsed non-null body and its HTTP status code.
 */
package com.garvevio.utils

data class ApiSuccessResponse<T>(val body: T, val responseCode: Int) : GenericApiResponse<T>()
