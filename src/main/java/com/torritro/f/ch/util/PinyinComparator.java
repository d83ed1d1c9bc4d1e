/*
 * Orders sorted user entries by their sort letter, pinning "@" ahead of everything and "#" after
 * everything, with plain string order between.
 */
package com.torritro.f.ch.util;

import com.torritro.f.ch.unit.model.UserSortModel;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"@" 在最前，"#" 在最后
 */
public class PinyinComparator implements Comparator<UserSortModel> {

    @Override
    public int compare(UserSortModel o1, UserSortModel o2) {
        // Equality is checked first so two "@" or two "#" entries compare as 0 rather than falling
        // into the branches below.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            // Remaining letters use case-sensitive String order, so "A" before "B" but uppercase
            // before lowercase.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
