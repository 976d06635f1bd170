/* Replacement of the com.lovely3x UI library (not served): an item a text search matches on its conditions. */
package com.lovely3x.common.utils.searcher.textsearcher;

public interface Searchable {

    /** the texts a search string is matched against */
    String[] getCondition();
}
