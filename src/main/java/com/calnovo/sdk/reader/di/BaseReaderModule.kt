/*
 * Dagger module exposing IssueInformation by casting the injected Activity to BaseReaderActivity;
 * any other Activity type throws ClassCastException when provided.
 */
package com.calnovo.sdk.reader.di

import android.app.Activity
import com.calnovo.sdk.base.domain.model.IssueInformation
import com.calnovo.sdk.reader.presentation.BaseReaderActivity
import dagger.Module
import dagger.Provides

@Module
class BaseReaderModule {

  @Provides
  fun provideIssueInformation(activity: Activity): IssueInformation {
    return (activity as BaseReaderActivity).issueInformation
  }
}
