package com.garvevio.di

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Gives the view model the application's context for its resources.
 */
class ResourcesProvider @Inject constructor(@ApplicationContext val context: Context)
