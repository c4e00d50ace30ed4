/* Stand-in for MZCretin ExpandableTextView (JitPack, not served): SELF is a "[text](content)" link of the
   content itself. */
package com.ctetin.expandabletextviewlibrary.app;

public enum LinkType {
    SELF
}
