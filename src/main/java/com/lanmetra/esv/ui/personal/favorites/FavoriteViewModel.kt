/*
 * An empty ViewModel subclass that holds no state or behavior.
 */
package com.lanmetra.esv.ui.personal.favorites

import androidx.lifecycle.ViewModel

class FavoriteViewModel : ViewModel()
