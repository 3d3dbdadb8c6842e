package com.lanmetra.esv.xml.models.bible;

/**
 * SubHeader is the basic unit of the {@link BlockIndent} list
 *
 * {@link SubHeader#id} The unique id of each subHeader item
 *
 * {@link SubHeader#blockId} The id of the subHeader item inside its
 * {@link BlockIndent}
 *
 * {@link SubHeader#subHeaderString} The string values of the sub-header
 *
 * {@link SubHeader#classString} The class attribute of the sub-header
 */
public class SubHeader {

    private int id;
    /**
     * Set only for sub-headers inside a block indent; otherwise it stays 0 while id holds the
     * position.
     */
    int blockId;
    private String subHeaderString;
    private String classString;

    public SubHeader() {
    }

    public SubHeader(String classString) {
        this.classString = classString;
    }

    /**
     * Exactly one of blockId or id is filled: a block sub-header gets its position in the block,
     * any other its position in the chapter, and the other field stays 0.
     */
    public SubHeader(int id, String classString, boolean blockIndent) {

        if (blockIndent) {
            blockId = id;
        } else {
            this.id = id;
        }
        this.classString = classString;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBlockId() {
        return blockId;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public String getSubHeaderString() {
        return subHeaderString;
    }

    public void setSubHeaderString(String subHeaderString) {
        this.subHeaderString = subHeaderString;
    }

    public String getClassString() {
        return classString;
    }

    public void setClassString(String classString) {
        this.classString = classString;
    }
}
