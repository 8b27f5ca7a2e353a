package standin;

/** The stand-in server's seed data: the metadata lists and offers the backend ships. */
final class SeedData {
    private SeedData() { }

    static final String JSON = """
{
 "Providers": [
  {
   "Provider": "Google",
   "Name": "Google",
   "Type": "oidc",
   "Issuer": "https://127.0.0.1/oidc/google",
   "ClientId": "drive-google",
   "RedirectUrl": "exampleapp-auth://redirect.example/",
   "Scope": "openid email profile",
   "ButtonBackgroundColor": "#FFFFFF",
   "ButtonBorderColor": "#DADCE0",
   "ButtonTextColor": "#3C4043",
   "ButtonImageUrl": "",
   "ForgotPasswordUrl": "",
   "RegistrationUrl": ""
  },
  {
   "Provider": "Facebook",
   "Name": "Facebook",
   "Type": "oauth",
   "Issuer": "https://127.0.0.1/oidc/facebook",
   "ClientId": "drive-facebook",
   "RedirectUrl": "",
   "Scope": "email",
   "ButtonBackgroundColor": "#1877F2",
   "ButtonBorderColor": "#1877F2",
   "ButtonTextColor": "#FFFFFF",
   "ButtonImageUrl": "",
   "ForgotPasswordUrl": "",
   "RegistrationUrl": ""
  }
 ],
 "ConsentQuestions": {
  "Locale": "en",
  "Questions": [
   {
    "QuestionId": 1,
    "Text": "I agree to the terms of service and the privacy policy.",
    "IsOptOut": false,
    "IsRequired": true,
    "Type": "registration"
   },
   {
    "QuestionId": 2,
    "Text": "Use my anonymised sleep data to improve the sleep programme.",
    "IsOptOut": true,
    "IsRequired": false,
    "Type": "registration"
   },
   {
    "QuestionId": 3,
    "Text": "Send me tips and news by email.",
    "IsOptOut": true,
    "IsRequired": false,
    "Type": "marketing"
   }
  ]
 },
 "Questionnaire": [
  {
   "Id": 1,
   "TabId": 2,
   "DisplayText": "How many hours do you usually sleep?",
   "ExplanationText": "On a typical night",
   "IsRequired": true,
   "AnswerType": "Radio",
   "Answers": [
    {
     "Id": 11,
     "DisplayText": "Less than 6",
     "Value": 1
    },
    {
     "Id": 12,
     "DisplayText": "6 to 8",
     "Value": 2
    },
    {
     "Id": 13,
     "DisplayText": "More than 8",
     "Value": 3
    }
   ]
  },
  {
   "Id": 2,
   "TabId": 3,
   "DisplayText": "Do you snore?",
   "ExplanationText": "As far as you know",
   "IsRequired": false,
   "AnswerType": "Radio",
   "Answers": [
    {
     "Id": 21,
     "DisplayText": "Yes",
     "Value": 1
    },
    {
     "Id": 22,
     "DisplayText": "No",
     "Value": 2
    },
    {
     "Id": 23,
     "DisplayText": "I don't know",
     "Value": 3
    }
   ]
  },
  {
   "Id": 3,
   "TabId": 4,
   "DisplayText": "What keeps you awake?",
   "ExplanationText": "Pick all that apply",
   "IsRequired": false,
   "AnswerType": "multiple",
   "Answers": [
    {
     "Id": 31,
     "DisplayText": "Stress",
     "Value": 1
    },
    {
     "Id": 32,
     "DisplayText": "Noise",
     "Value": 2
    },
    {
     "Id": 33,
     "DisplayText": "Light",
     "Value": 3
    }
   ]
  },
  {
   "Id": 4,
   "TabId": 5,
   "DisplayText": "How dark is your bedroom at night?",
   "ExplanationText": "With the lights off",
   "IsRequired": false,
   "AnswerType": "Radio",
   "Answers": [
    {
     "Id": 41,
     "DisplayText": "Fully dark",
     "Value": 1
    },
    {
     "Id": 42,
     "DisplayText": "Some light",
     "Value": 2
    },
    {
     "Id": 43,
     "DisplayText": "Bright",
     "Value": 3
    }
   ]
  },
  {
   "Id": 5,
   "TabId": 6,
   "DisplayText": "What do you use to help you sleep?",
   "ExplanationText": "Pick all that apply",
   "IsRequired": false,
   "AnswerType": "multiple",
   "Answers": [
    {
     "Id": 51,
     "DisplayText": "Nothing",
     "Value": 1
    },
    {
     "Id": 52,
     "DisplayText": "Earplugs or a mask",
     "Value": 2
    },
    {
     "Id": 53,
     "DisplayText": "Sleep medication",
     "Value": 3
    }
   ]
  }
 ],
 "SubscriptionPlans": [
  {
   "Name": "Premium Monthly",
   "AppStoreName": "Google Play Store",
   "AppStorePlanToken": "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial",
   "Interval": "Month",
   "IntervalCount": 1,
   "Price": 4.99,
   "Features": [
    {
     "Code": "PREMIUM",
     "Name": "Premium"
    }
   ]
  },
  {
   "Name": "Premium Annual",
   "AppStoreName": "Google Play Store",
   "AppStorePlanToken": "com.ixnevex.drive.android.subscription.annual.autorenewing.trial",
   "Interval": "Year",
   "IntervalCount": 1,
   "Price": 39.99,
   "Features": [
    {
     "Code": "PREMIUM",
     "Name": "Premium"
    }
   ]
  }
 ],
 "FreePlan": [
  {
   "Plan": {
    "Name": "Basic",
    "Description": "Free plan",
    "AppStorePlanToken": "",
    "Interval": "Month",
    "IntervalCount": 1,
    "Price": 0,
    "Features": [
     {
      "Code": "BASIC",
      "Name": "Basic"
     }
    ]
   },
   "Status": "Active",
   "AppStoreName": "",
   "StartDate": null,
   "EndDate": null
  }
 ],
 "PremiumPlan": {
  "Plan": {
   "Name": "Premium",
   "Description": "Premium plan",
   "AppStorePlanToken": "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial",
   "Interval": "Month",
   "IntervalCount": 1,
   "Price": 4.99,
   "Features": [
    {
     "Code": "PREMIUM",
     "Name": "Premium"
    },
    {
     "Code": "REIMBURSABLE",
     "Name": "Reimbursable"
    }
   ]
  },
  "Status": "Active",
  "AppStoreName": "Google Play Store"
 },
 "PromoCodes": {
  "SLEEPWELL": {
   "Code": "SLEEPWELL",
   "CodeType": "Generic",
   "Status": "Active",
   "Offers": [
    {
     "AppStoreName": "Google Play Store",
     "OfferId": 101,
     "OfferName": "Three months free",
     "OfferType": "Code",
     "AppStoreReferenceId": "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial",
     "AppStorePlanToken": "com.ixnevex.drive.android.subscription.monthly.autorenewing.trial",
     "PlanInterval": "Month",
     "PlanIntervalCount": 1,
     "CustomerEligibility": "New",
     "OfferMode": "FreeTrial",
     "OfferStacking": "None",
     "StartDate": "2024-01-01",
     "OfferInterval": "Month",
     "OfferIntervalCount": 3
    }
   ]
  },
  "NIGHTOWL": {
   "Code": "NIGHTOWL",
   "CodeType": "Generic",
   "Status": "Active",
   "Offers": [
    {
     "AppStoreName": "Google Play Store",
     "OfferId": 102,
     "OfferName": "Half price year",
     "OfferType": "Plan",
     "AppStoreReferenceId": "com.ixnevex.drive.android.subscription.annual.autorenewing.trial",
     "AppStorePlanToken": "com.ixnevex.drive.android.subscription.annual.autorenewing.trial",
     "PlanInterval": "Year",
     "PlanIntervalCount": 1,
     "CustomerEligibility": "New",
     "OfferMode": "Discount",
     "OfferStacking": "None",
     "StartDate": "2024-01-01",
     "OfferInterval": "Year",
     "OfferIntervalCount": 1
    }
   ]
  }
 },
 "Nuggets": [
  {
   "Id": 1,
   "ScheduleDateUtc": "2026-12-06T07:00:00",
   "Label": "Tip",
   "Type": "EDUCATIONAL",
   "Style": "CARD",
   "Title": "Keep a rhythm",
   "Body": "Going to bed and getting up at the same time helps your body clock.",
   "ButtonType": "NO_BUTTON",
   "ButtonText": "",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Irregular bedtimes",
    "DurationOfIssue": "Last week",
    "Cause": "Changing schedule",
    "Stage": "All",
    "Relevance": "High",
    "AlternateText": "Your bedtimes moved around over your last nights, and a steady rhythm helps you fall asleep.",
    "Enable": true
   }
  },
  {
   "Id": 2,
   "ScheduleDateUtc": "2026-12-05T07:00:00",
   "Label": "Tip",
   "Type": "EDUCATIONAL",
   "Style": "CARD",
   "Title": "Cool and dark",
   "Body": "A bedroom around 18 degrees and dark curtains help deep sleep.",
   "ButtonType": "NO_BUTTON",
   "ButtonText": "",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Little deep sleep",
    "DurationOfIssue": "Last week",
    "Cause": "Bedroom climate",
    "Stage": "Deep",
    "Relevance": "Medium",
    "AlternateText": "Your deep sleep was short, and a cool, dark room helps it.",
    "Enable": true
   }
  },
  {
   "Id": 3,
   "ScheduleDateUtc": "2026-12-04T07:00:00",
   "Label": "Tip",
   "Type": "EDUCATIONAL",
   "Style": "CARD",
   "Title": "Screens off",
   "Body": "Put the phone face down an hour before bed.",
   "ButtonType": "NO_BUTTON",
   "ButtonText": "",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Late falling asleep",
    "DurationOfIssue": "Last week",
    "Cause": "Screen time",
    "Stage": "Onset",
    "Relevance": "Medium",
    "AlternateText": "You took a while to fall asleep, and screen light late in the evening keeps you awake.",
    "Enable": true
   }
  },
  {
   "Id": 4,
   "ScheduleDateUtc": "2026-12-03T07:00:00",
   "Label": "Tip",
   "Type": "EDUCATIONAL",
   "Style": "CARD",
   "Title": "Caffeine",
   "Body": "Coffee after 2 pm can still be in your blood at bedtime.",
   "ButtonType": "NO_BUTTON",
   "ButtonText": "",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Restless first hours",
    "DurationOfIssue": "Last week",
    "Cause": "Caffeine",
    "Stage": "Light",
    "Relevance": "Medium",
    "AlternateText": "Your first hours of sleep were restless, which late caffeine can cause.",
    "Enable": true
   }
  },
  {
   "Id": 5,
   "ScheduleDateUtc": "2026-12-02T07:00:00",
   "Label": "Tip",
   "Type": "EDUCATIONAL",
   "Style": "CARD",
   "Title": "Wind down",
   "Body": "A short routine before bed tells your mind the day is over.",
   "ButtonType": "NO_BUTTON",
   "ButtonText": "",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Late falling asleep",
    "DurationOfIssue": "Last week",
    "Cause": "Busy evenings",
    "Stage": "Onset",
    "Relevance": "Low",
    "AlternateText": "A calm routine before bed helps you fall asleep sooner.",
    "Enable": true
   }
  },
  {
   "Id": 6,
   "ScheduleDateUtc": "2026-12-01T07:00:00",
   "DateGeneratedUtc": "Dec 1, 2026",
   "Label": "Report",
   "Type": "REPORT",
   "Style": "CARD",
   "Title": "Your sleep report",
   "Body": "A summary of your recent nights to share with your doctor.",
   "ButtonType": "REPORT",
   "ButtonText": "View report",
   "ButtonAction": "",
   "ImageLink": "",
   "NuggetReason": {
    "IssueDetected": "Nights tracked",
    "DurationOfIssue": "Since you started",
    "Cause": "Tracking",
    "Stage": "All",
    "Relevance": "High",
    "AlternateText": "You have tracked enough nights for a report on your sleep.",
    "Enable": true
   }
  }
 ],
 "Polls": {
  "LatestPollId": 1,
  "Polls": [
   {
    "PollId": 1,
    "PollType": "single",
    "Title": "Weekend sleep",
    "Question": "Do you sleep in on weekends?",
    "StartDate": "2026-01-01",
    "EndDate": "2027-12-31",
    "Answers": [
     {
      "AnswerId": 1,
      "Text": "Yes",
      "Attributes": []
     },
     {
      "AnswerId": 2,
      "Text": "No",
      "Attributes": []
     }
    ]
   }
  ]
 },
 "GoodNightMessages": [
  {
   "MessageID": 1,
   "MessageType": "GoodNight",
   "Subject": "Time for bed",
   "Body": "Sleep well. Tomorrow starts tonight."
  },
  {
   "MessageID": 2,
   "MessageType": "GoodNight",
   "Subject": "Wind down",
   "Body": "Breathe slowly and let the day go."
  },
  {
   "MessageID": 3,
   "MessageType": "GoodNight",
   "Subject": "Good night",
   "Body": "Good night. Your sleep is being looked after."
  }
 ],
 "PreSleepQuestions": {
  "ContentVersion": 1,
  "PreSleepQuestions": [
   {
    "Id": 1,
    "DisplayText": "Caffeine today",
    "AnswerType": "scale",
    "Unit": "cups",
    "PreSleepQuestionTypeId": 1,
    "DisplayAnswers": [
     {
      "Id": 10,
      "Text": "None",
      "Value": 0,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 11,
      "Text": "1 cup",
      "Value": 1,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 12,
      "Text": "2 cups",
      "Value": 2,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 13,
      "Text": "3 cups",
      "Value": 3,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 14,
      "Text": "4 cups or more",
      "Value": 4,
      "MinValue": 0,
      "MaxValue": 4
     }
    ]
   },
   {
    "Id": 2,
    "DisplayText": "Exercise today",
    "AnswerType": "scale",
    "Unit": "minutes",
    "PreSleepQuestionTypeId": 3,
    "DisplayAnswers": [
     {
      "Id": 20,
      "Text": "None",
      "Value": 0,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 21,
      "Text": "10 minutes",
      "Value": 10,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 22,
      "Text": "20 minutes",
      "Value": 20,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 23,
      "Text": "30 minutes",
      "Value": 30,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 24,
      "Text": "40 minutes",
      "Value": 40,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 25,
      "Text": "50 minutes",
      "Value": 50,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 26,
      "Text": "60 minutes",
      "Value": 60,
      "MinValue": 0,
      "MaxValue": 70
     },
     {
      "Id": 27,
      "Text": "70 minutes or more",
      "Value": 70,
      "MinValue": 0,
      "MaxValue": 70
     }
    ]
   },
   {
    "Id": 3,
    "DisplayText": "Stress level",
    "AnswerType": "scale",
    "Unit": "",
    "PreSleepQuestionTypeId": 4,
    "DisplayAnswers": [
     {
      "Id": 30,
      "Text": "None",
      "Value": 0,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 31,
      "Text": "1 Low",
      "Value": 1,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 32,
      "Text": "2 Moderate",
      "Value": 2,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 33,
      "Text": "3 High",
      "Value": 3,
      "MinValue": 0,
      "MaxValue": 4
     },
     {
      "Id": 34,
      "Text": "4 Very high",
      "Value": 4,
      "MinValue": 0,
      "MaxValue": 4
     }
    ]
   }
  ]
 },
 "SleepTips": [
  {
   "TipId": 1,
   "Body": "Get up and read in dim light until you feel sleepy.",
   "Image": ""
  },
  {
   "TipId": 2,
   "Body": "Count your breaths down from one hundred.",
   "Image": ""
  },
  {
   "TipId": 3,
   "Body": "Loosen each muscle from your toes upwards.",
   "Image": ""
  }
 ],
 "SolutionsCategories": {
  "DisplayText": "What would you like to improve?",
  "ProductsHomeUrl": "",
  "Categories": [
   {
    "CategoryId": 1,
    "Name": "Just track my sleep"
   },
   {
    "CategoryId": 2,
    "Name": "Stay asleep"
   },
   {
    "CategoryId": 3,
    "Name": "Fall asleep easily"
   },
   {
    "CategoryId": 4,
    "Name": "Snoring and grinding"
   },
   {
    "CategoryId": 5,
    "Name": "Feel more energy"
   }
  ]
 },
 "Goals": [
  {
   "GoalId": 1,
   "Title": "Perfect my sleep"
  },
  {
   "GoalId": 2,
   "Title": "Sleep longer"
  },
  {
   "GoalId": 3,
   "Title": "Wake up less"
  },
  {
   "GoalId": 4,
   "Title": "Fall asleep faster"
  },
  {
   "GoalId": 5,
   "Title": "Sharpen my mind"
  },
  {
   "GoalId": 6,
   "Title": "Recharge my body"
  },
  {
   "GoalId": 7,
   "Title": "Stay asleep until morning"
  }
 ],
 "ProductRecommendations": [
  {
   "ProductId": 1,
   "IntroText": "Blocks light for deeper sleep",
   "Product": {
    "ProductId": 1,
    "Name": "Sleep mask",
    "CompanyName": "Nightwell",
    "Category": "Light",
    "Description": "Contoured mask that keeps the eyes dark.",
    "Image": "",
    "CtaLink": "https://vendor.example/shop/sleep-mask",
    "CtaText": "Learn more"
   },
   "Reason": {
    "IntroText": "Light in the room wakes you in the early morning."
   }
  },
  {
   "ProductId": 2,
   "IntroText": "Keeps noise out",
   "Product": {
    "ProductId": 2,
    "Name": "Ear plugs",
    "CompanyName": "Nightwell",
    "Category": "Noise",
    "Description": "Soft foam plugs.",
    "Image": "",
    "CtaLink": "https://vendor.example/shop/ear-plugs",
    "CtaText": "Learn more"
   },
   "Reason": {
    "IntroText": "Noise breaks up your deep sleep."
   }
  }
 ],
 "Dashboard": {
  "Posts": {
   "Featured": [
    {
     "Title": "Why deep sleep matters",
     "Description": "Deep sleep restores the body.",
     "ButtonText": "Read",
     "ButtonUrl": "https://vendor.example/articles/deep-sleep",
     "ImageUrl": ""
    }
   ],
   "Recent": [
    {
     "Title": "Your bedroom",
     "Description": "Light, noise and temperature all count.",
     "ButtonText": "Read",
     "ButtonUrl": "https://vendor.example/articles/bedroom",
     "ImageUrl": ""
    }
   ]
  }
 },
 "Products": [
  {
   "ProductId": 5,
   "Name": "Blackout curtains",
   "Description": "Keep the morning light out.",
   "Directions": "Hang over the window, overlapping the frame.",
   "ImageUrl": "",
   "InfoUrl": "https://vendor.example/products/blackout-curtains",
   "InfoText": "Darkness helps you stay asleep."
  },
  {
   "ProductId": 6,
   "Name": "White noise machine",
   "Description": "A steady sound that masks noise.",
   "Directions": "Place a metre from the bed, low volume.",
   "ImageUrl": "",
   "InfoUrl": "https://vendor.example/products/white-noise-machine",
   "InfoText": "Masks sudden sounds."
  },
  {
   "ProductId": 9,
   "Name": "Sleep mask",
   "Description": "Contoured mask that keeps the eyes dark.",
   "Directions": "Wear over the eyes at bedtime.",
   "ImageUrl": "",
   "InfoUrl": "https://vendor.example/products/sleep-mask",
   "InfoText": "Blocks light for deeper sleep."
  },
  {
   "ProductId": 23,
   "Name": "Cooling pillow",
   "Description": "Gel pillow that stays cool.",
   "Directions": "Use with a thin cotton case.",
   "ImageUrl": "",
   "InfoUrl": "https://vendor.example/products/cooling-pillow",
   "InfoText": "A cool head falls asleep sooner."
  }
 ],
 "ProfileTabs": [
  {
   "Id": 2,
   "DisplayIndex": 1,
   "DisplayText": "Habits",
   "IntroText": "How you usually sleep",
   "Type": "profile"
  },
  {
   "Id": 3,
   "DisplayIndex": 2,
   "DisplayText": "Health",
   "IntroText": "What affects your sleep",
   "Type": "profile"
  },
  {
   "Id": 4,
   "DisplayIndex": 3,
   "DisplayText": "Environment",
   "IntroText": "Where you sleep",
   "Type": "profile"
  },
  {
   "Id": 5,
   "DisplayIndex": 4,
   "DisplayText": "Lifestyle",
   "IntroText": "Your days",
   "Type": "profile"
  },
  {
   "Id": 6,
   "DisplayIndex": 5,
   "DisplayText": "Goals",
   "IntroText": "What you want to change",
   "Type": "profile"
  }
 ]
}
""";
}
