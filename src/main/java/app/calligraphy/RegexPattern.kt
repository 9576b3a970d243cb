package app.calligraphy

typealias RegexPattern = Regex
