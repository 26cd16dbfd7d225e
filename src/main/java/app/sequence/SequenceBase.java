/*
 * Empty link between SequenceBuilders and SequenceOps; it adds no members.
 */
package app.sequence;

public class SequenceBase extends SequenceBuilders {
}
