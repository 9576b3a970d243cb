/*
 * Room entity stored in a table named after the class and keyed by the int id; Room reads and
 * writes each column through the plain getter and setter pairs. The no-argument constructor starts
 * character and structure as empty strings, while the other text fields start null and the int
 * fields start at zero. @Keep stops code shrinking from removing or renaming the class and its
 * accessors.
 */
package com.galterel.shufa.data;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Keep
@StabilityInferred(parameters = 0)
@Entity
public final class ChineseChar{
    public static final int $stable = 8;
    /**
     * No autoGenerate, so each id must come from the data itself; two rows with the same id
     * collide on insert.
     */
    @PrimaryKey
    private int id;
    private String character;
    private int monogram;
    private String structure;
    private String components;
    private String mainComponents;
    private String radical;
    private String strokes;
    private String unicode;
    /**
     * Kept independently of strokes; nothing in this class derives one from the other, so callers
     * keep them in step.
     */
    private int strokeCount;
    private String examples;
    private String lastUpdate;
    private int checked;

    /**
     * Room builds rows through this constructor and then fills them with setters; the two
     * empty-string defaults mean a row with unset character or structure returns "" instead of
     * null, unlike components or radical.
     */
    public ChineseChar(){
        this.character = "";
        this.structure = "";
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCharacter() {
        return this.character;
    }

    /**
     * Takes null without a check, which would undo the empty-string default from the constructor.
     */
    public final void setCharacter(String character) {
        this.character = character;
    }

    public final int getMonogram() {
        return this.monogram;
    }

    public final void setMonogram(int monogram) {
        this.monogram = monogram;
    }

    public final String getStructure() {
        return this.structure;
    }

    /**
     * Like setCharacter, accepts null and so can replace the empty-string default.
     */
    public final void setStructure(String structure) {
        this.structure = structure;
    }

    public final String getComponents() {
        return this.components;
    }

    public final void setComponents(String components) {
        this.components = components;
    }

    public final String getMainComponents() {
        return this.mainComponents;
    }

    public final void setMainComponents(String mainComponents) {
        this.mainComponents = mainComponents;
    }

    public final String getRadical() {
        return this.radical;
    }

    public final void setRadical(String radical) {
        this.radical = radical;
    }

    public final String getStrokes() {
        return this.strokes;
    }

    public final void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public final String getUnicode() {
        return this.unicode;
    }

    public final void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    public final int getStrokeCount() {
        return this.strokeCount;
    }

    public final void setStrokeCount(int strokeCount) {
        this.strokeCount = strokeCount;
    }

    public final String getExamples() {
        return this.examples;
    }

    public final void setExamples(String examples) {
        this.examples = examples;
    }

    public final String getLastUpdate() {
        return this.lastUpdate;
    }

    public final void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public final int getChecked() {
        return this.checked;
    }

    public final void setChecked(int checked) {
        this.checked = checked;
    }
}
