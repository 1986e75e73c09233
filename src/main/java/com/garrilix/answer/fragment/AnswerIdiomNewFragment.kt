package com.garrilix.answer.fragment

import androidx.fragment.app.Fragment

/** The idiom quiz, a page of the larger app; only opened here. */
class AnswerIdiomNewFragment : Fragment()
