/*
 * Glide TransitionOptions subclass that adds no members, giving the options type a
 * self-referencing generic form.
 */
package unnamed;

public final class TypedBuilder<TranscodeType> extends
		com.bumptech.glide.TransitionOptions<TypedBuilder<TranscodeType>, TranscodeType>
{
}
