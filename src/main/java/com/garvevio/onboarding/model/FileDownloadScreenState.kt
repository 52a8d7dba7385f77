/*
 * Closed set of download screen states: idle, downloading with an Int progress, failed with an
 * optional cause, or downloaded.
 */
package com.garvevio.onboarding.model

sealed class FileDownloadScreenState {
    object Idle : FileDownloadScreenState()
    data class Downloading(val progress: Int) : FileDownloadScreenState()
    data class Failed(val error: Throwable? = null) : FileDownloadScreenState()
    object Downloaded : FileDownloadScreenState()
}
