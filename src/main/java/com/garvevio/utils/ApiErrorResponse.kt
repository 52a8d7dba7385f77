/*
 * Failed result holding a readable message and the HTTP status, or 0 when no response arrived.
 */
package com.garvevio.utils

data class ApiErrorResponse<T>(val errorMessage: String, val responseCode: Int) : GenericApiResponse<T>()
