// Plain stand-in for a Firebase Storage class that only library-copy code calls; no job runs it.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> prefixes;
    private final List<StorageReference> items;
    private final String pageToken;

    public ListResult(List<StorageReference> prefixes, List<StorageReference> items, String pageToken) {
        this.prefixes = prefixes;
        this.items = items;
        this.pageToken = pageToken;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public String getPageToken() {
        return pageToken;
    }
}
