/*
 * Pairs '~' runs, with '~' as both the opening and the closing character, decides how many
 * characters each match consumes, and turns the match into a gc.c_2 node when one character is
 * used or a gc.a_2 node when two or more are.
 */
package app.markup;

import oc.f_2;

import sc.a_2;
import sc.b_2;

import wb.v0_2;

public class TildeDelimiterProcessor implements a_2 {
    @Override
    public char i() {
        return '~';
    }

    @Override
    public char e() {
        return '~';
    }

    @Override
    public int h(b_2 openerRun, b_2 closerRun) {
        // With either flag set, run lengths that sum to a multiple of three give 0: runs of 1 and
        // 2 give 0 here, but 1 without a flag.
        if ((openerRun.b() || closerRun.a())
                && (openerRun.length() + closerRun.length()) % 3 == 0) {
            return 0;
        }

        // Both runs have three or more: use two when the closer's length is even, otherwise one
        if (openerRun.length() >= 3 && closerRun.length() >= 3) {
            return closerRun.length() % 2 == 0 ? 2 : 1;
        } else if (closerRun.length() <= openerRun.length()) {
            return closerRun.length();
        } else {
            return openerRun.length();
        }
    }

    @Override
    public boolean a(String before, String after, boolean close, boolean softBreak, boolean code, boolean paraStart, boolean paraEnd, boolean abbr) {
        return close;
    }

    @Override
    public boolean b(String before, String after, boolean close, boolean softBreak, boolean code, boolean paraStart, boolean paraEnd, boolean abbr) {
        return softBreak;
    }

    @Override
    public void c(f_2 opener, f_2 closer, int delimiterUsed) {
        // opener.l and closer.g always receive the same count that chose the node class.
        var delimiter = delimiterUsed == 1 ? new gc.c_2(opener.l(delimiterUsed), ed.a_2.Q, closer.g(delimiterUsed)) : new gc.a_2(opener.l(delimiterUsed), ed.a_2.Q, closer.g(delimiterUsed));
        opener.m(delimiter, closer);
    }

    @Override
    public int f() {
        return 1;
    }


    @Override
    public boolean g() {
        return false;
    }

    @Override
    public v0_2 d(qc.a_2 delimiterRun, sc.b_2 run) {
        return null;
    }
}
