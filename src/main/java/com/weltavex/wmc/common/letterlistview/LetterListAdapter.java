/*
 * Subclasses supply the rows, the query test and the section titles. Counts and items come from
 * getCompanies. The SectionIndexer calls are passed to the LetterIndexer given in setIndexer,
 * which must be set before the list asks for sections or before bindSectionHeader runs.
 */
package com.weltavex.wmc.common.letterlistview;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of lists whose rows are grouped under letter headers. The first row of each section shows
 * the section's title; the other rows hide their header.
 */
public abstract class LetterListAdapter<T> extends BaseAdapter implements SectionIndexer {

    private LetterIndexer indexer;

    public abstract ArrayList<T> getCompanies();

    public abstract boolean matchesQuery(T item, CharSequence query);

    public abstract CharSequence getSectionTitle(int sectionIndex);

    public void setIndexer(LetterIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return getCompanies() == null ? 0 : getCompanies().size();
    }

    @Override
    public Object getItem(int position) {
        return getCompanies().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the rows are filtered or reordered.
        return position;
    }

    @Override
    public Object[] getSections() {
        return indexer.getSections();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return indexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return indexer.getSectionForPosition(position);
    }

    /**
     * Shows the header on the first row of a section only. The rows of this app have no divider,
     * so callers pass null for it.
     */
    protected void bindSectionHeader(TextView header, View divider, int position) {
        int section = getSectionForPosition(position);
        // With section A starting at 0 and section B at 3, row 3 maps to section 1, which starts
        // at 3, so its header shows "B". Row 4 maps to the same section but is not its first row,
        // so its header is hidden.
        boolean first = getPositionForSection(section) == position;
        header.setText(first ? getSectionTitle(section) : null);
        header.setVisibility(first ? View.VISIBLE : View.GONE);
    }
}
