/*
 * Empty FileProvider subclass, so all content-URI sharing comes unchanged from the androidx
 * FileProvider.
 */
package com.garvevio.utils

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
