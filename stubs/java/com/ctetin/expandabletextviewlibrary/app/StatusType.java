/* Stand-in for MZCretin ExpandableTextView (JitPack, not served). */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
