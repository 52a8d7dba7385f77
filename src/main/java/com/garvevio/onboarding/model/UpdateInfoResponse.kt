/*
 * Adds nothing to CommonResponse; it only names the response type of the updateInfo call.
 */
package com.garvevio.onboarding.model

import com.garvevio.commonmodel.api.response.CommonResponse

class UpdateInfoResponse : CommonResponse()
