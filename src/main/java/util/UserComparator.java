package util;

import com.dallezo.hindigkquestions.User;

import java.util.Comparator;

/**
 * Leaderboard order: most coins first. Kinds 2 (monthly board) and 3 (weekly board) sort alike;
 * equal coins keep their order, as Collections.sort is stable.
 */
public final class UserComparator implements Comparator<User> {
    public final int kind;

    public UserComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(User first, User second) {
        return Long.compare(second.getCoins(), first.getCoins());
    }
}
