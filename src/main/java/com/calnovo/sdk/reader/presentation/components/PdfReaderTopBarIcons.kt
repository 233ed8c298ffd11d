package com.calnovo.sdk.reader.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.calnovo.sdk.R

/** The top bar's back arrow. */
internal val VectorImageBackHeader: ImageVector
    get() = Icons.AutoMirrored.Filled.ArrowBack

/** The top bar's way to the how-to-navigate guide. */
internal val VectorImageHowToNavigate: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_info_outline)
