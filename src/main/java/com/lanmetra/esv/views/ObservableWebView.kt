package com.lanmetra.esv.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView the study-question pages are inflated as (layout ktb_webview).
 */
class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
