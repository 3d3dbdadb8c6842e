/*
 * A ViewModel that holds no state and adds no behaviour.
 */
package com.lanmetra.esv.ui.library.librarycontent;

import androidx.lifecycle.ViewModel;

public class BlankViewModel extends ViewModel {
}
