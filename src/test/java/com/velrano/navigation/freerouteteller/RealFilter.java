package com.velrano.navigation.freerouteteller;

import android.widget.Filter;

import org.robolectric.annotation.Implements;

/**
 * Takes the place of Robolectric's own Filter shadow, which filters on the calling thread, so the
 * real Filter runs: filtering on its worker thread, results published on the main looper.
 */
@Implements(Filter.class)
public class RealFilter {
}
