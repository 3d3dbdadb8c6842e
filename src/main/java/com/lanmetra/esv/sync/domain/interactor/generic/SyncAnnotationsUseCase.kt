package com.lanmetra.esv.sync.domain.interactor.generic
