/* Replacement of the ConvenientBanner library (not served): told which banner page was tapped (index into the data list). */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
