package com.selvoza.bahrampoor.Activity;

final class QuestionData
{
  String category;
  String subject;
  String title;
  String value;
  final Sanjesh sanjesh;

	/**
	 * The byte argument is ignored. It only exposes the private constructor.
	 */
	QuestionData(Sanjesh sanjesh, byte unused)
	{
		this(sanjesh);
	}

	private QuestionData(Sanjesh sanjesh)
	{
		this.sanjesh = sanjesh;
	}
}
