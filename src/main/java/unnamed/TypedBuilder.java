package unnamed;

public final class TypedBuilder<TranscodeType> extends
		SelfTypedBuilder<TypedBuilder<TranscodeType>, TranscodeType>
{
}
