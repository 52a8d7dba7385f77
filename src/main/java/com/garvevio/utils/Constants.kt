package com.garvevio.utils

/**
 * Holds the constant values that are used in the whole application
 */
object Constants {

    /**
     * Broadcast action names; sender and receiver must use the same string.
     */
    object BroadcastReceiverConstant {
        /**
         * Constant to find when contact address updated
         */
        const val CONTACT_UPDATED = "contact_updated"
    }

    /**
     * Intent extra keys; changing a value stops extras put under the old key from being read.
     */
    object IntentConstant {
        /**
         * Constant to find the from screen when navigating
         */
        const val FROM = "from"

        /**
         * Constant when verification code verifying
         */
        const val CODE = "code"

        /**
         * Constant for mobile when verifying
         */
        const val MOBILE = "mobile"

        /**
         * Constant for email when verifying
         */
        const val EMAIL = "email"
    }
}
