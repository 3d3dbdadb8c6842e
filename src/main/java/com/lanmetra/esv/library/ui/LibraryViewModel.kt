package com.lanmetra.esv.library.ui
