/*
 * Holds one question's category, subject, title and value for Sanjesh.
 */
package com.selvoza.bahrampoor.Activity;

final class QuestionData
{
  String category;
  String subject;
  String title;
  String value;
  final Sanjesh sanjesh;

	QuestionData(Sanjesh sanjesh)
	{
		this.sanjesh = sanjesh;
	}
}
