/*
 * Turns the HTML body of a comment into a flat list of CommentPart objects for display.
 * getCommentParts parses the markup with Jsoup and walks the top-level body nodes. It drops some
 * br elements, then hands each node whole to getCommentPart, or hands over each of its children
 * when the node has two or more children and is not a blockquote or pre. getCommentPart picks a
 * part type from the node's tag and rewrites inline color styles as font tags, using
 * getColorStrFromStyle, getHexColor and getColorString. When children are handed over, a text or
 * br child that follows a text part is merged into that part.
 */
package com.ixnotor.udimiapp.utility;

import com.ixnotor.udimiapp.model.comment.CommentPart;
import com.ixnotor.udimiapp.model.comment.CommentPartAddedLater;
import com.ixnotor.udimiapp.model.comment.CommentPartBlockQuote;
import com.ixnotor.udimiapp.model.comment.CommentPartBr;
import com.ixnotor.udimiapp.model.comment.CommentPartCode;
import com.ixnotor.udimiapp.model.comment.CommentPartImage;
import com.ixnotor.udimiapp.model.comment.CommentPartText;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class CommentParserUtil {

    /**
     * Inserts the color unquoted and does not escape the text, so "#ff0000" and "hi" give <font
     * color=#ff0000>hi</font>.
     */
    private static String getColorString(String colorStr, String commentText){
        return "<font color="+colorStr+">"+commentText+"</font>";
    }

    /**
     * Falls back to black for null and for any format other than rgb(...) or #..., such as a named
     * color. For "rgb(255, 0, 128)" the text between the parentheses splits into three trimmed
     * parts and formats as "#ff0080". An rgba value has four parts, so it stays black. A part that
     * is not an integer makes Integer.parseInt throw.
     */
    private static String getHexColor(String colorStr){
        String hexColor= "#000000";
        if(colorStr!=null && colorStr.startsWith("rgb")){
            String[] rgbColorArray = colorStr.substring(colorStr.indexOf("(") + 1, colorStr.indexOf(")")).split(",");
            if(rgbColorArray.length==3){
                int r = Integer.parseInt(rgbColorArray[0].trim());
                int g = Integer.parseInt(rgbColorArray[1].trim());
                int b =  Integer.parseInt(rgbColorArray[2].trim());
                hexColor = String.format("#%02x%02x%02x", r, g, b);
            }
        } else if(colorStr!=null && colorStr.startsWith("#")){
            hexColor = colorStr.replaceAll(";", "");
        }
        return hexColor;
    }

    /**
     * Returns the value of the first declaration that starts with "color:", or null if there is
     * none, so "font-weight: bold; color: rgb(1,2,3)" gives "rgb(1,2,3)". After trimming,
     * "background-color:" does not start with "color:", so it never matches.
     */
    private static String getColorStrFromStyle(String styleStr){
        String[] styleDeclarations = styleStr.split(";");
        for (String styleDeclaration : styleDeclarations) {
            styleDeclaration = styleDeclaration.trim();
            if (styleDeclaration.startsWith("color:")) {
                return styleDeclaration.replaceAll("color:", "").trim();
            }
        }
        return null;
    }

    /**
     * Maps a single node to a part, or returns null when the tag is not handled or the node is
     * neither a text node nor an element. The second argument of CommentPartText is 0 for plain
     * text and 1 to 5 for h1 to h5.
     */
    private static CommentPart getCommentPart(Node childNode){
        if(childNode instanceof TextNode){
            return new CommentPartText(childNode.toString(), 0);
        } else if(childNode instanceof Element){
            Element childNodeElement = ((Element)childNode);
            List<Node> childNodes = childNodeElement.childNodes();
            // Only the first child of a paragraph is used and the rest are dropped.
            // getCommentParts hands a whole p here only when it has fewer than two children.
            if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("p")){
                String alignStr = null;
                if(childNodeElement.hasAttr("style")) {
                    String style = childNodeElement.attr("style");
                    if (style!= null && style.startsWith("text-align:")) {
                        // Works only when the style starts with text-align.
                        // "text-align:center;color:red" gives "center", while "text-align: right"
                        // keeps its leading space.
                        alignStr = style.substring(style.indexOf(":") + 1, style.indexOf(";") < 0 ? style.length() : style.indexOf(";"));
                    }
                }
                if(childNodes!=null && childNodes.size()>0){
                    Node firstChild = childNodes.get(0);
                    if(firstChild!=null && firstChild instanceof Element){
                        if(((Element) firstChild).tagName()!=null && ((Element) firstChild).tagName().equalsIgnoreCase("img")){
                            // An image as the first child turns the whole paragraph into an image
                            // part.
                            return new CommentPartImage(firstChild.attributes().getIgnoreCase("src"));
                        } else if(((Element) firstChild).tagName()!=null && ((Element) firstChild).tagName().equalsIgnoreCase("span")){
                                if(firstChild.hasAttr("style")) {
                                    String colorStr = getColorStrFromStyle(firstChild.attr("style"));
                                    if (colorStr != null) {
                                        // colorStr carries over from one child to the next. Once a
                                        // styled child element changes it, every later child uses
                                        // that color. A style with no color sets it to null, and
                                        // getHexColor then gives black.
                                        CommentPartText commentPartText = new CommentPartText("", 0);
                                        List<Node> innerContent =firstChild.childNodes();
                                        for (int i = 0;innerContent.size()>i;i++) {
                                            Node textNode = innerContent.get(i);
                                            boolean sameNodeAndUsefulNode = textNode instanceof Element;
                                            if(sameNodeAndUsefulNode && textNode.hasAttr("style")) {
                                                colorStr = getColorStrFromStyle(textNode.attr("style"));
                                            }
                                            String hexColor = getHexColor(colorStr);
                                            // A text node adds its escaped HTML form. An element
                                            // child adds only text(), which loses its own tags.
                                            // Other node types add nothing.
                                            if(textNode instanceof TextNode)
                                                commentPartText.addCommentText(getColorString(hexColor, textNode.toString()));
                                            else if(sameNodeAndUsefulNode)
                                                commentPartText.addCommentText(getColorString(hexColor, ((Element) textNode).text()));
                                        }
                                        if(alignStr!=null) commentPartText.setAlign(alignStr);
                                        return commentPartText;
                                    }
                                }
                                // A span with no color style is kept as its inner HTML, and the
                                // paragraph's alignment is not applied.
                                return new CommentPartText(((Element)firstChild).html(), 0);
                        } else if(((Element) firstChild).tagName()!=null &&
                                (((Element) firstChild).tagName().equalsIgnoreCase("strong") || ((Element) firstChild).tagName().equalsIgnoreCase("em")) ||  ((Element) firstChild).tagName().equalsIgnoreCase("u")){
                            // select also matches this element, so a strong or em wrapper is
                            // itself renamed. <strong>Hi</strong> therefore comes out as
                            // "<b>Hi</b>".
                            Element firstChildElement = (Element)firstChild;
                            //noinspection ConstantConditions
                            firstChildElement.select("strong").tagName("b");
                            //noinspection ConstantConditions
                            firstChildElement.select("em").tagName("i");

                            List<Node> innerContent = firstChild.childNodes();
                            CommentPartText commentPartText = new CommentPartText("<" + firstChildElement.tagName() + ">", 0);
                            // The wrapper's own color applies to plain children. A styled child
                            // element replaces colorStr for itself and for every child after it.
                            String colorStr = firstChild.hasAttr("style") ? getColorStrFromStyle(firstChild.attr("style")) : null;
                            for (Node node : innerContent) {
                                if (node instanceof Element &&  node.hasAttr("style")) {
                                    colorStr = getColorStrFromStyle(node.attr("style"));
                                    if(colorStr!=null) {
                                        String hexColor = getHexColor(colorStr);
                                        // The styled child keeps its own tags inside the font
                                        // wrapper, because toString gives its outer HTML.
                                        commentPartText.addCommentText(getColorString(hexColor, node.toString()));
                                    } else commentPartText.addCommentText(node.toString());
                                } else commentPartText.addCommentText(colorStr!=null ? getColorString(getHexColor(colorStr), node.toString()) : node.toString());
                            }
                            String tagName = firstChildElement.tagName();
                            commentPartText.addCommentText("</"+tagName+">");
                            return commentPartText;
                        } else if(((Element) firstChild).tagName()!=null && ((Element) firstChild).tagName().equalsIgnoreCase("br")){
                            return new CommentPartBr();
                        } else if(((Element) firstChild).tagName()!=null && ((Element) firstChild).tagName().equalsIgnoreCase("a")){
                            // A link as the first child becomes a URL text part through the a
                            // branch below. Any text after it is lost.
                            return getCommentPart(firstChild);
                        }
                    } else if(firstChild instanceof TextNode){
                        // Only the leading text node is kept; alignment is the one p attribute
                        // carried over.
                        CommentPartText commentPartText = new CommentPartText(firstChild.toString(), 0);
                        if(alignStr!=null) commentPartText.setAlign(alignStr);
                        return commentPartText;
                    }
                }
                return null; //for case when p tag is empty or starts with a tag not handled above
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("span")){
                if(childNodeElement.hasAttr("style")){
                    String colorStr = getColorStrFromStyle(childNodeElement.attr("style"));
                    if(colorStr!=null) {
                        CommentPartText commentPartText = new CommentPartText("", 0);
                        for (int i = 0;childNodes.size()>i;i++) {
                            Node textNode = childNodes.get(i);
                            boolean sameNodeAndUsefulNode = textNode instanceof Element;
                            if(sameNodeAndUsefulNode && textNode.hasAttr("style")) {
                                colorStr = getColorStrFromStyle(textNode.attr("style"));
                            }
                            String hexColor = getHexColor(colorStr);
                            if(textNode instanceof TextNode)
                                commentPartText.addCommentText(getColorString(hexColor, textNode.toString()));
                            else if(sameNodeAndUsefulNode)
                                commentPartText.addCommentText(getColorString(hexColor, ((Element) textNode).text()));
                        }
                        return commentPartText;
                    }
                    else return new CommentPartText(childNodeElement.html(), 0);
                } else {
                    return new CommentPartText(childNodeElement.html(), 0);
                }
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("img")){
                return new CommentPartImage(childNodeElement.attributes().getIgnoreCase("src"));
            } else if(childNodeElement.className()!=null && childNodeElement.className().equalsIgnoreCase("comment-posted-date")){
                return new CommentPartAddedLater(childNodeElement.text());
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("blockquote")){
                //block quote to show only images
                if(childNodes!=null && childNodes.size()>0){
                    // A blockquote that starts with an image is shown as that image alone.
                    // Otherwise the quote keeps its inner HTML.
                    Node firstChild = childNodes.get(0);
                    if(firstChild instanceof Element){
                        if(((Element) firstChild).tagName()!=null && ((Element) firstChild).tagName().equalsIgnoreCase("img")) {
                            return new CommentPartImage(firstChild.attributes().getIgnoreCase("src"));
                        }
                    }
                }
                return new CommentPartBlockQuote(childNodeElement.html());
            }else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("pre")){
                // With pretty printing off, html() keeps the code's line breaks and spacing.
                return new CommentPartCode(childNodeElement.html());
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("h1")){
                // wholeText keeps the whitespace and drops nested tags. Only h1 to h5 are handled,
                // so h6 falls through to null.
                return new CommentPartText(childNodeElement.wholeText(), 1);
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("h2")){
                return new CommentPartText(childNodeElement.wholeText(), 2);
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("h3")){
                return new CommentPartText(childNodeElement.wholeText(), 3);
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("h4")){
                return new CommentPartText(childNodeElement.wholeText(), 4);
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("h5")){
                return new CommentPartText(childNodeElement.wholeText(), 5);
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("br")){
                return new CommentPartBr();
            } else if(childNodeElement.tagName()!=null && childNodeElement.tagName().equalsIgnoreCase("a")){
                // The full anchor markup, including href, is kept and flagged as a URL.
                CommentPartText commentPartText = new CommentPartText(childNodeElement.toString(), 0);
                commentPartText.setUrl(true);
                return commentPartText;
            } else if(childNodeElement.tagName()!=null &&
                    (childNodeElement.tagName().equalsIgnoreCase("strong") || childNodeElement.tagName().equalsIgnoreCase("em") || childNodeElement.tagName().equalsIgnoreCase("u"))){
                //noinspection ConstantConditions
                childNodeElement.select("strong").tagName("b");
                //noinspection ConstantConditions
                childNodeElement.select("em").tagName("i");

                // Unlike the paragraph branch, a color on the wrapper itself is ignored here. Only
                // children that carry their own color style are wrapped in font tags.
                List<Node> innerContent = childNode.childNodes();
                CommentPartText commentPartText = new CommentPartText("<" + childNodeElement.tagName() + ">", 0);
                for (Node node : innerContent) {
                    if (node instanceof Element && node.hasAttr("style")) {
                        String colorStr  = getColorStrFromStyle(node.attr("style"));
                        if(colorStr!=null) {
                            String hexColor = getHexColor(colorStr);
                            commentPartText.addCommentText(getColorString(hexColor, node.toString()));
                        } else commentPartText.addCommentText(node.toString());
                    } else commentPartText.addCommentText(node.toString());
                }
                String tagName = childNodeElement.tagName();
                commentPartText.addCommentText("</"+tagName+">");
                return commentPartText;
            }
        }
        return null;
    }

    /**
     * Returns a new list each call. It can be empty when nothing in the body maps to a part.
     */
    public static ArrayList<CommentPart> getCommentParts(String rawHtml){
        ArrayList<CommentPart> commentParts = new ArrayList<>();
        // Jsoup wraps a fragment in html and body elements, so the comment's top-level nodes are
        // the children of body.
        Document doc = Jsoup.parse(rawHtml);
        doc.outputSettings(new Document.OutputSettings().prettyPrint(false));//makes html() preserve linebreaks and spacing
        List<Node> childNodes = doc.body().childNodes();
        for(int i=0;childNodes.size()>i;i++){
            // For "text<br><br>", the first br follows text and is skipped. The second follows a
            // br and becomes a CommentPartBr.
            Node childNode = childNodes.get(i);
            // a br directly after text or a non-br element is skipped
            if((i>0 && childNode instanceof Element) && (childNodes.get(i-1) instanceof TextNode ||
                    childNodes.get(i-1) instanceof Element && ((Element) childNodes.get(i-1)).tagName()!=null &&
                            !((Element) childNodes.get(i-1)).tagName().equalsIgnoreCase("br")) && ((Element) childNode).tagName()!=null &&
                    ((Element) childNode).tagName().equalsIgnoreCase("br")) {}
            else if(childNode.childNodes().size()<2) {
                // Text nodes and elements with at most one child are converted whole.
                CommentPart commentPart = getCommentPart(childNode);
                if (commentPart != null) commentParts.add(commentPart);
            }
            else if(childNode instanceof Element &&
                    (((Element) childNode).tagName()!=null && (((Element) childNode).tagName().equalsIgnoreCase("blockquote") || ((Element) childNode).tagName().equalsIgnoreCase("pre")))){
                // blockquote and pre stay whole even with several children, so their inner HTML is
                // not split.
                CommentPart commentPart = getCommentPart(childNode);
                if (commentPart != null) commentParts.add(commentPart);
            }
            else {
                // Other nodes with two or more children are flattened. The wrapper and its
                // alignment are lost, and each child is converted on its own.
                List<Node> childChildNodes = childNode.childNodes();
                for(int j = 0;childChildNodes.size()>j;j++){
                    Node childChildNode = childChildNodes.get(j);
                    CommentPart commentPart = getCommentPart(childChildNode);
                    // The first child always starts a new entry, so it never merges into a part
                    // from an earlier top-level node. A br as the last child is dropped.
                    if(j == 0 ) {
                        commentParts.add(commentPart);
                    } else if(j == childChildNodes.size()-1 && commentPart instanceof CommentPartBr)
                        break;
                    else if((commentPart instanceof CommentPartText ||
                            commentPart instanceof CommentPartBr) && commentParts.get(commentParts.size()-1) instanceof CommentPartText) {
                        // For "<p>a<br>b</p>", "a" is added first, the br appends "\n", and "b" is
                        // merged in, giving the single text part "a\nb".
                        if(commentPart instanceof CommentPartText)
                            ((CommentPartText)commentParts.get(commentParts.size()-1)).addCommentText(((CommentPartText) commentPart).getCommentText());
                        else
                            ((CommentPartText)commentParts.get(commentParts.size()-1)).addCommentText("\n");
                    }
                    else commentParts.add(commentPart);
                }
            }
        }
        return commentParts;
    }
}
