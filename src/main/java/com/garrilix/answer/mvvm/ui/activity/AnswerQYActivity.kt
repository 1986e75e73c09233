package com.garrilix.answer.mvvm.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The thousand/hundred-yuan answer rounds, a page of the larger app; only started here. */
class AnswerQYActivity : AppCompatActivity()
