/*
 * Callback through which a tapped list row passes its item, typed Object.
 */
package com.velrano.navigation.freerouteteller.Adopter;

public interface OnRecyclerItemClickListener {
    void onItemClick(Object object);
}
