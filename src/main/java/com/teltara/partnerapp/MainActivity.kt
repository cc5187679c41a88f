/*
 * Shows the app's Compose UI: onCreate sets one content tree, AppTheme.Theme wrapping a
 * full-screen UpdatePrompt. super.onCreate runs first because the generated Hilt base class does
 * its injection there.
 */
package com.teltara.partnerapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.config.UpdatePrompt
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/** The launcher activity: sets the root composable. */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme.Theme { UpdatePrompt(Modifier.fillMaxSize()) } }
    }
}
