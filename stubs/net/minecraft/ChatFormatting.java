// Stand-in for the game's ChatFormatting: a colour's text form is its § code.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN('2'), RED('c');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
