/*
 * Successful result carrying only the status code, used when no body arrives or the status is 204.
 */
package com.garvevio.utils

class ApiEmptyResponse<T>(val responseCode: Int) : GenericApiResponse<T>()
