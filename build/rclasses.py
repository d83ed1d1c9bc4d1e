#!/usr/bin/env python3
"""Opens the app's R classes, adds the ColorStateListItem_android_lStar alias, and writes one
R for each library package, whose classes extend the app's (usage: R.java package outdir lib...)."""
import os, re, sys

rjava, package, outdir, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
text = open(rjava, encoding='utf-8').read()
text = text.replace('public static final class', 'public static class')
m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
if m and 'ColorStateListItem_android_lStar' not in text:
    text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
open(rjava, 'w', encoding='utf-8').write(text)
kinds = re.findall(r'public static class (\w+) \{', text)
for lib in sorted(set(libs)):
    if not lib or lib == package:
        continue
    folder = os.path.join(outdir, *lib.split('.'))
    os.makedirs(folder, exist_ok=True)
    body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (k, package, k) for k in kinds)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n%s}\n' % (lib, body))
