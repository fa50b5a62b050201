// Stand-in for Mojang's Brigadier StringReader: reads a command line from a cursor.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }

    public void expect(char c) throws CommandSyntaxException {
        // The failure carries only a plain message with the position, unlike Brigadier, whose
        // built-in reader exceptions also keep the input and cursor as context.
        if (!canRead() || peek() != c) throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor);
        cursor++;
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) cursor++;
        String number = string.substring(start, cursor);
        if (number.isEmpty()) throw new CommandSyntaxException("Expected float at position " + start);
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + number + "' at position " + start);
        }
    }
}
