"""Copies an AAR's res/ into a form Debian's aapt (v1) reads: <id name=".."/> becomes
<item type="id" name=".."/>, an attribute listed twice in one styleable is listed once, a
framework attribute takes no format, and a layout's @id/ reference may declare the id."""
import os
import re
import shutil
import sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
for folder, _, names in os.walk(dst):
    if not os.path.basename(folder).startswith("values"):
        for name in names:
            path = os.path.join(folder, name)
            if name.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
        continue
    for name in names:
        path = os.path.join(folder, name)
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)

        def dedupe(match):
            seen = set()
            out = []
            for line in match.group(0).split("\n"):
                attr = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if attr and attr.group(1) in seen:
                    continue
                if attr:
                    seen.add(attr.group(1))
                out.append(line)
            return "\n".join(out)

        text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
        open(path, "w", encoding="utf-8").write(text)
