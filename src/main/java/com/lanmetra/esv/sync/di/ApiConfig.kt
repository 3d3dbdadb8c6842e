/*
 * Supplies the server url and API key as read-only values.
 */
package com.lanmetra.esv.sync.di

interface ApiConfig {
  val url: String
  val apiKey: String
}
