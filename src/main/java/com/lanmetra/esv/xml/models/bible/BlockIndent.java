package com.lanmetra.esv.xml.models.bible;

import java.util.ArrayList;

/**
 * {@link BlockIndent#id} Unique ID for every Block indentation paragraph
 *
 * {@link BlockIndent#paragraphList} The list of all the paragraph items of
 * that particular Block Indentation
 *
 * {@link BlockIndent#subHeaderList} The list of all the sub-headers items
 * of that particular Block Indentation
 *
 * @see Paragraph
 * @see SubHeader
 *
 */
public class BlockIndent {

    /**
     * Paragraphs and sub-headers inside one block share a single numbering, so id alone says
     * nothing about position within the block.
     */
    int id;
    ArrayList<Paragraph> paragraphList;
    ArrayList<SubHeader> subHeaderList;

    public BlockIndent(int id) {
        this.id = id;
        this.paragraphList = new ArrayList<>();
        this.subHeaderList = new ArrayList<>();
    }

    public ArrayList<Paragraph> getParagraphList() {
        return paragraphList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParagraphList(ArrayList<Paragraph> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public ArrayList<SubHeader> getSubHeaderList() {
        return subHeaderList;
    }

    public void setSubHeaderList(ArrayList<SubHeader> subHeaderList) {
        this.subHeaderList = subHeaderList;
    }

    /**
     * @return count of all the items inside the two array lists
     */
    public int getListsItemCount() {
        // Sums both lists because the parser gives paragraphs and sub-headers inside a block one
        // shared blockId counter, so this is the number of ids handed out.
        return paragraphList.size() + subHeaderList.size();
    }

    /**
     * Linear scan returning the first match, or null when no paragraph has that blockId, including
     * on an empty list.
     */
    public Paragraph getParagraphByBlockId(int blockId) {
        for (Paragraph paragraph : paragraphList) {
            if (paragraph.getBlockId() == blockId) {
                return paragraph;
            }
        }
        return null;
    }

    /**
     * Returns null when no sub-header carries that blockId; sub-headers made outside a block keep
     * blockId 0 and can match a lookup for 0.
     */
    public SubHeader getSubHeaderByBlockId(int blockId) {
        for (SubHeader subHeader : subHeaderList) {
            if (subHeader.getBlockId() == blockId) {
                return subHeader;
            }
        }
        return null;
    }
}
